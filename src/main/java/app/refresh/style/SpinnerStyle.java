/*
 * Lists the header and footer movement styles; Translate is the only one.
 */
package app.refresh.style;

/**
 * How a header or footer moves while it is pulled. Translate: it slides in with the content.
 */
public enum SpinnerStyle {
    Translate
}
