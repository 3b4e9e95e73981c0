/*
 * Interface that extends sF0 and adds no members, so implementing it means meeting sF0's contract
 * alone.
 */
package unnamed;

public interface ValueSource extends sF0 {
}
