/*
 * An immutable description of a toggle node. create builds a ToggleNode from its six values, and
 * update copies them onto an existing node. equals and hashCode use the same six values, so
 * elements with equal settings count as the same.
 */
package unnamed;

final class ToggleNodeElement extends NodeElement {
   public final boolean enabled;
   public final NodeShape shape;
   public final boolean clickable;
   public final boolean visible;
   public final ToggleColors colors;
   public final Indication indication;

   public ToggleNodeElement(boolean enabled, NodeShape shape, boolean clickable, boolean visible, ToggleColors colors, Indication indication) {
      this.enabled = enabled;
      this.shape = shape;
      this.clickable = clickable;
      this.visible = visible;
      this.colors = colors;
      this.indication = indication;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // The classes must match exactly, so null or any other class is unequal.
      if (o == null || ToggleNodeElement.class != o.getClass()) {
         return false;
      }
      ToggleNodeElement other = (ToggleNodeElement) o;
      // shape may be null, so it goes through Equality.areEqual. colors uses equals, while
      // indication is compared by reference.
      return this.enabled == other.enabled && Equality.areEqual(this.shape, other.shape) && this.clickable == other.clickable && this.visible == other.visible && this.colors.equals(other.colors) && this.indication == other.indication;
   }

   @Override
   public final ElementNode create() {
      return new ToggleNode(this.enabled, this.shape, this.clickable, this.visible, this.colors, this.indication);
   }

   @Override
   public final void update(ElementNode node) {
      // The cast assumes the node is a ToggleNode, as create produces.
      ToggleNode toggleNode = (ToggleNode)node;
      boolean enabled = this.enabled;
      // Only a change in enabled invalidates the node. The remaining values go to applyState on
      // every update.
      if (toggleNode.enabled != enabled) {
         toggleNode.enabled = enabled;
         NodeInvalidator.invalidate(toggleNode);
      }

      // indication is assigned directly, without invalidating the node.
      toggleNode.indication = this.indication;
      InteractionSource interactionSource = toggleNode.interactionSource;
      NodeShape shape = this.shape;
      ToggleColors colors = this.colors;
      // The node's own interactionSource is passed back in, and two parameters are passed as null.
      toggleNode.applyState(shape, null, this.clickable, this.visible, null, colors, interactionSource);
   }

   @Override
   public final int hashCode() {
      int hash = Boolean.hashCode(this.enabled) * 31;
      NodeShape shape = this.shape;
      // A null shape adds nothing to the hash.
      if (shape != null) {
         hash += shape.hashCode();
      }

      // 961 is 31 squared and shifts the partial hash before clickable and visible are mixed in
      // with 31. colors.value is then folded in, and the indication hash is added.
      return this.indication.hashCode() + ValueHashing.hashInto(
         this.colors.value, HashMixer.mix(HashMixer.mix(hash * 961, 31, this.clickable), 31, this.visible), 31
      );
   }
}
