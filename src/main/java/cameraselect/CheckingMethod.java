package cameraselect;

/** Whether a surface combination is checked without, with, or first without and then with feature combo. */
public enum CheckingMethod {
    WITHOUT_FEATURE_COMBO,
    WITH_FEATURE_COMBO,
    WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT
}
