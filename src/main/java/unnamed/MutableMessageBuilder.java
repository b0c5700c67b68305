/*
 * Builds messages that carry an extension set. build and buildPartial freeze the extensions before
 * delegating, and copyOnWrite gives the builder its own extension set.
 */
package unnamed;

public abstract class MutableMessageBuilder extends MessageBuilderBase
{
    @Override
    public final MessageBase build() {
        // An instance that is no longer mutable has already been built, so it is returned as is
        // and super.build is not called again.
        final boolean g = ((ExtensibleMessage)this.instance).isMutable();
        final MessageBase b = this.instance;
        if (!g) {
            return (ExtensibleMessage)b;
        }
        ((ExtensibleMessage)b).extensions.makeImmutable();
        return (ExtensibleMessage)super.build();
    }
    
    @Override
    public final SerializableMessage buildPartial() {
        final boolean g = ((ExtensibleMessage)this.instance).isMutable();
        final MessageBase b = this.instance;
        if (!g) {
            return (ExtensibleMessage)b;
        }
        ((ExtensibleMessage)b).extensions.makeImmutable();
        return (ExtensibleMessage)super.buildPartial();
    }
    
    @Override
    public final void copyOnWrite() {
        super.copyOnWrite();
        final MessageBase b;
        final MessageBase message = b = this.instance;
        // The shared EMPTY set is left as is. Any other set is cloned, so edits made through this
        // builder don't reach a previously built message.
        if (((ExtensibleMessage)b).extensions != ExtensionSet.EMPTY) {
            final ExtensibleMessage extensible = (ExtensibleMessage)message;
            extensible.extensions = extensible.extensions.clone();
        }
    }
    
    public MutableMessageBuilder(final MessageBase messageBase) {
        super(messageBase);
    }
}
