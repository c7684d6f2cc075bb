/*
 * A context element offering dispatch and remove operations on continuation handles. Key.INSTANCE
 * is the one shared key object for this element type, and COUNT is initialised to 0.
 */
package unnamed;

public interface SignalDispatcher extends ExecutionContext.Element {
   int COUNT = initCount();

   <T> ContinuationHandle<T> dispatch(ContinuationHandle<? super T> continuation);

   void remove(ContinuationHandle<?> continuation);

   static int initCount() {
      return 0;
   }

   final class Key implements ExecutionContext.Key<SignalDispatcher> {
      public static final Key INSTANCE = new Key();
   }
}
