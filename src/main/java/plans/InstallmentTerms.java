package plans;

/** Installment terms of a subscription offer as the store returns them. */
public final class InstallmentTerms {
    /**
     * Both counts are 0 until set.
     */
    public int commitmentPaymentsCount;
    public int subsequentPaymentsCount;
}
