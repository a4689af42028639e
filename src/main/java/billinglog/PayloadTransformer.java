package billinglog;

// Selects how a transport turns an entry into its payload; the transport keeps it.
public final class PayloadTransformer {
    /**
     * Fixed at construction; the transport reads it to choose the payload form.
     */
    public final int kind;

    public PayloadTransformer(int kind) {
        this.kind = kind;
    }
}
