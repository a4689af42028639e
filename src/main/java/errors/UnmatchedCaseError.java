package errors;

/** Thrown by a switch that met a case it does not handle. */
public class UnmatchedCaseError extends RuntimeException {
}
