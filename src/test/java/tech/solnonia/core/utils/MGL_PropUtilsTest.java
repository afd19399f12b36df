/*
 * Checks the property, i18n and YAML lookup helpers against classpath resources and temporary
 * files. It pins down the values and failures callers can rely on: default versus locale-specific
 * bundles, a MissingResourceException for unknown property keys, empty strings for absent or empty
 * YAML keys, and NullPointerException for YAML files that cannot be found.
 */
package tech.solnonia.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tech.solnonia.utils.MGL_YamlUtils;

class MGL_PropUtilsTest {

    /**
     * Public and static, with the implicit no-arg constructor and bean accessors, so the YAML
     * binder in the third test can create it and fill it from the mgl and name keys.
     */
    public static class YamlConf {
        private int mgl;
        private String name;

        public int getMgl() { return mgl; }
        public void setMgl(int mgl) { this.mgl = mgl; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    @Test
    void propertiesFromBundles() {
        assertEquals("hello-default", MGL_PropUtils.getVal("greet"));
        // The bundle name may carry the .properties suffix; this key exists only in the base file,
        // so no locale-specific value is involved.
        assertEquals("base-value", MGL_PropUtils.getVal("only.base", "app-test.properties"));
        // With an English locale the locale-specific value "hello" wins over the "hello-default"
        // of the default bundle.
        assertEquals("hello", MGL_PropUtils.getVal("greet", "app-test", Locale.ENGLISH));
        assertThrows(MissingResourceException.class, () -> MGL_PropUtils.getVal("absent", "app-test"));
    }

    @Test
    void i18nTexts() {
        assertEquals("标题", MGL_PropUtils.getI18n("title", null, Locale.SIMPLIFIED_CHINESE));
        // A null base name and "MGL" must resolve to the same text.
        assertEquals("标题", MGL_PropUtils.getI18n("title", "MGL", Locale.SIMPLIFIED_CHINESE));
    }

    @Test
    void yamlByKeyAndIntoClass(@TempDir Path dir) throws Exception {
        // A numeric YAML value comes back in its string form.
        assertEquals("1", MGL_YamlUtils.getVal("mgl", "test.yml"));
        assertEquals("", MGL_YamlUtils.getVal("absent", "test.yml"));
        YamlConf conf = MGL_YamlUtils.getVal("test.yml", YamlConf.class);
        assertEquals(1, conf.getMgl());
        assertEquals("mgl-base", conf.getName());

        Path onDisk = dir.resolve("disk.yml");
        Files.writeString(onDisk, "mgl: 2\nname: disk\n");
        // A filesystem path works where a classpath name was used above.
        assertEquals("disk", MGL_YamlUtils.getVal("name", onDisk.toString()));
        Path empty = Files.writeString(dir.resolve("empty.yml"), "empty:\n");
        // A key with no value reads as an empty string, the same as an absent key.
        assertEquals("", MGL_YamlUtils.getVal("empty", empty.toString()));
        assertEquals(2, MGL_YamlUtils.getVal(onDisk.toString(), YamlConf.class).getMgl());
    }

    @Test
    void missingYamlThrows() {
        assertThrows(NullPointerException.class, () -> MGL_YamlUtils.getVal("mgl", "no-such.yml"));
        assertThrows(NullPointerException.class, () -> MGL_YamlUtils.getVal("no-such.yml", YamlConf.class));
    }
}
