// Stand-in for the Flutter engine's accessibility bridge (only passed along and stored here).
package io.flutter.view;

public class k_2 {
}
