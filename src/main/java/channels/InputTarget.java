package channels;

// A text-input target; listener receives the object that handles its input.
public class InputTarget {
    /**
     * Untyped, so holders must cast it to the handler type they expect.
     */
    public Object listener;
}
