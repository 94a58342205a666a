package d.d.a.a.d.a;

// Dagger's marker type for generated constructors.
public final class Marker {
  private Marker() {}
}
