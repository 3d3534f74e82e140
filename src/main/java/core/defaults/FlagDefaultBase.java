/*
 * isEnabled defers to isDefaultEnabled, which returns false unless a subclass overrides it.
 */
package core.defaults;

public abstract class FlagDefaultBase extends FlagProvider {
   public boolean isDefaultEnabled() {
      return false;
   }

   @Override
   public boolean isEnabled() {
      return this.isDefaultEnabled();
   }
}
