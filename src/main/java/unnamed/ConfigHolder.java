/*
 * Holds one BoundedConfig, built once from the global config tree with the argument 20.
 */
package unnamed;

public final class ConfigHolder {
    public static final BoundedConfig CONFIG;

    static {
        ConfigTree configTree = ConfigTrees.GLOBAL_CONFIG_TREE;
        CONFIG = new BoundedConfig(configTree, 20);
    }
}
