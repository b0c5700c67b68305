/*
 * Node element carrying one value. create puts it into a new ElementNode, update copies it into an
 * existing node, and equality and hashing depend only on that value.
 */
package unnamed;

final class ElementWrapper extends NodeElement {
    public final ElementValue value;

    public ElementWrapper(ElementValue g) {
        this.value = g;
    }

    @Override
    public final boolean equals(Object obj) {
        ElementWrapper g;
        if (obj instanceof ElementWrapper) {
            g = (ElementWrapper) obj;
        } else {
            g = null;
        }
        if (g == null) {
            return false;
        }
        return ObjectChecks.areEqual(this.value, g.value);
    }

    @Override
    public final NodeBase create() {
        ElementNode elementNode = new ElementNode();
        elementNode.value = this.value;
        return elementNode;
    }

    @Override
    public final void update(NodeBase node) {
        ((ElementNode) node).value = this.value;
    }

    /**
     * This calls the value directly, so value must be non-null here.
     */
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
