package com.quavevo.children.arabicalpha.exams.models;

/**
 * How a drag-drop exam labels its place holders: MODE_SINGLE with the positions 1..5,
 * MODE_DOUBLE with the letters in the other case.
 */
public final class ExamMode {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DOUBLE = 2;
}
