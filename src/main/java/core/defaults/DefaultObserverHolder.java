/*
 * Provides one shared a_2.a_3 observer that overrides nothing, returned by getEmptyObserver.
 */
package core.defaults;

import W8.a_2;

public abstract class DefaultObserverHolder {
   public static final a_2.a_3 emptyObserver;

   static {
      emptyObserver = new a_2.a_3() {
      };
   }

   public static final a_2.a_3 getEmptyObserver() {
      return emptyObserver;
   }
}
