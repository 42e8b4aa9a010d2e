/*
 * Single-method callback: implementers put their work in perform, which takes and returns nothing.
 */
package app.compat;

public interface Action {
   void perform();
}
