/*
 * Two-valued enum naming the start and end edge.
 */
package layout.edge;

public enum Edge {
   Start,
   End;
}
