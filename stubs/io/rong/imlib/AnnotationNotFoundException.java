// Stand-in for RongCloud IMLib 2.x io.rong.imlib.AnnotationNotFoundException.
package io.rong.imlib;

public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException() {
    }

    public AnnotationNotFoundException(String message) {
        super(message);
    }
}
