/*
 * Abstract base that gives each subclass a name, fixed once at construction.
 */
package unnamed;

public abstract class NamedItem {
  public final String name;

  public NamedItem(String name) {
    this.name = name;
  }
}
