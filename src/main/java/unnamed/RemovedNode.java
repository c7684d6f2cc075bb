/*
 * Marks a removed list node. toString wraps the node's text, for example Removed[N].
 */
package unnamed;

public final class RemovedNode {
   public final ListNode node;

   public RemovedNode(ListNode node) {
      this.node = node;
   }

   @Override
   public String toString() {
      return new StringBuilder("Removed[").append(this.node).append(']').toString();
   }
}
