package com.belravel.common.android.util.config;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.xml.Node;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Configs that ship with the app: the asset configs/&lt;name&gt;.xml, read once and kept.
 */
public class ConfigLoader {

    private static final HashMap<String, Node> configs = new HashMap<>();

    /**
     * The config's root element. A missing or broken config is a build fault and throws.
     */
    public static synchronized Node retrieveConfig(String name) {
        Node config = configs.get(name);
        if (config == null) {
            try (InputStream in = BaseApplication.getInstance().getAssets().open("configs/" + name + ".xml")) {
                config = Node.parse(in);
            } catch (Exception e) {
                throw new IllegalStateException("Config " + name + " can't be read", e);
            }
            configs.put(name, config);
        }
        return config;
    }
}
