package app.ui.progress;

public final class ProgressDefaults {
    // Resource ids of the default stroke widths
    public static final int default_background_stroke_width = 2131165954;
    /**
     * Literal ids do not follow the generated R class if the resources change.
     */
    public static final int default_stroke_width = 2131165958;
}
