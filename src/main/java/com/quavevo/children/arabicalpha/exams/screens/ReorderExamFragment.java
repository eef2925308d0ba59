/*
 * A drag-and-drop exam set up for reordering letters. It assigns its title and description string
 * ids and ExamMode.MODE_SINGLE, then calls DragDropFragment.onCreateView to build the view.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.exams.models.ExamMode;

public final class ReorderExamFragment extends DragDropFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.descriptionId = R.string.reorder_desc_text;
        this.titleId = R.string.reorder_title;
        this.examMode = ExamMode.MODE_SINGLE;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
