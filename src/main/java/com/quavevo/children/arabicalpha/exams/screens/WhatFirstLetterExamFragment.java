/*
 * A quiz screen asking for a word's first letter. It sets only its title and description string
 * ids before QuizFragment.onCreateView builds the view, and all quiz behaviour comes from that
 * base class.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavevo.children.arabicalpha.R;

public final class WhatFirstLetterExamFragment extends QuizFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.descriptionId = R.string.what_first_letter_desc_text;
        this.titleId = R.string.what_first_letter_title;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
