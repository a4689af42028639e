package billing;

/** Installment plan of a subscription offer: committed payments, then payments after renewal. */
public final class InstallmentPlan {
    public final int commitmentPaymentsCount;
    public final int subsequentPaymentsCount;

    /**
     * The counts are not validated, so zero or negative values are kept as passed.
     */
    public InstallmentPlan(int commitmentPaymentsCount, int subsequentPaymentsCount) {
        this.commitmentPaymentsCount = commitmentPaymentsCount;
        this.subsequentPaymentsCount = subsequentPaymentsCount;
    }
}
