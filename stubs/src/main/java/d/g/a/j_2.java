// Stands in for a shrunk library interface (d.g.a.j_2): a sectioned adapter's title for a position.
package d.g.a;

public interface j_2 {
    String getSectionTitle(int position);
}
