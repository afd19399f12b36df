/*
 * Tests MGL_JsonUtils against fastjson2 output. Objects are wrapped under numbered keys that take
 * an optional prefix. MGL_JSONConfig supplies include and exclude lists, a date pattern and
 * column-name mapping. Result strings carry status, info and content keys. Converting JSON back
 * into beans is checked too. Expected JSON is compared as exact strings, so key order and omitted
 * nulls matter.
 */
package tech.solnonia.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.PropertyNamingStrategy;

import jakarta.persistence.Column;
import jakarta.persistence.Table;
import tech.solnonia.core.config.MGL_JSONConfig;

class MGL_JsonUtilsTest {

    /**
     * Bean with a Date field, used for the date-pattern case and the null-omission cases.
     */
    public static class Item {
        private String name;
        private Integer qty;
        private Date made;

        public Item() {
        }

        Item(String name, Integer qty) {
            this.name = name;
            this.qty = qty;
        }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Integer getQty() { return qty; }
        public void setQty(Integer qty) { this.qty = qty; }
        public Date getMade() { return made; }
        public void setMade(Date made) { this.made = made; }
    }

    /**
     * Table-annotated bean with preset values and getters only; only name has a column name, so
     * column mapping can show what happens to the unmapped qty.
     */
    @Table(name = "t_item")
    public static class Row {
        private String name = "pen";
        private Integer qty = 2;

        @Column(name = "item_name")
        public String getName() { return name; }
        public Integer getQty() { return qty; }
    }

    /**
     * Getters only, with camel-case names that the snake-case strategy renames.
     */
    public static class Person {
        public String getUserName() { return "Bo"; }
        public Integer getBigId() { return 7; }
    }

    @Test
    void namingStrategyRenamesKeys() throws Exception {
        // userName becomes user_name and bigId becomes big_id.
        assertEquals(Map.of("user_name", "Bo", "big_id", 7),
                MGL_JsonUtils.toJson(new Person(), PropertyNamingStrategy.SnakeCase));
    }

    @Test
    void fromNumbersEachObject() {
        JSONObject one = MGL_JsonUtils.from(new Item("a", 1));
        // A single object is wrapped under "content_1"; further objects get content_2, content_3
        // and so on.
        assertEquals("{\"content_1\":{\"name\":\"a\",\"qty\":1}}", one.toJSONString());

        MGL_JSONConfig config = new MGL_JSONConfig();
        config.setKeyPrefix("row_");
        // The null argument takes no number: the item becomes row_1, the string row_2, and the
        // object holds just these two keys.
        JSONObject two = MGL_JsonUtils.from(config, null, new Item("a", 1), "text");
        assertEquals("a", two.getJSONObject("row_1").getString("name"));
        assertEquals("text", two.getString("row_2"));
        assertEquals(2, two.size());
    }

    @Test
    void includesAndExcludes() {
        MGL_JSONConfig include = new MGL_JSONConfig();
        // Both lists name "name", and the output keeps it, so the include list wins here.
        include.setIncludes(List.of("name"));
        include.setExcludes(List.of("name"));
        assertEquals("{\"content_1\":{\"name\":\"a\"}}", MGL_JsonUtils.from(include, new Item("a", 1)).toJSONString());

        MGL_JSONConfig exclude = new MGL_JSONConfig();
        exclude.setExcludes(List.of("name"));
        assertEquals("{\"content_1\":{\"qty\":1}}", MGL_JsonUtils.from(exclude, new Item("a", 1)).toJSONString());
    }

    @Test
    void objToJsonString() {
        // Given one object, obj2JSONString returns its JSON directly; given several, it numbers
        // them, and null qty values are omitted.
        assertEquals("{\"name\":\"a\",\"qty\":1}", MGL_JsonUtils.obj2JSONString(new Item("a", 1)));
        assertEquals("{\"content_1\":{\"name\":\"a\"},\"content_2\":{\"name\":\"b\"}}",
                MGL_JsonUtils.obj2JSONString(new Item("a", null), new Item("b", null)));

        MGL_JSONConfig genKey = new MGL_JSONConfig();
        genKey.setGenKey(true);
        // With genKey true, the single item is returned without a content key.
        assertEquals("{\"name\":\"a\"}", MGL_JsonUtils.obj2JSONString(genKey, new Item("a", null)));

        Item dated = new Item("d", null);
        // 400 days after the epoch; the expected text is formatted in the same default zone, so
        // the check does not depend on the machine's zone.
        dated.setMade(new Date(86_400_000L * 400));
        MGL_JSONConfig format = new MGL_JSONConfig();
        format.setTimeFormat("yyyy/MM/dd");
        String expected = new SimpleDateFormat("yyyy/MM/dd").format(dated.getMade());
        assertEquals(expected, JSON.parseObject(MGL_JsonUtils.obj2JSONString(format, dated)).getString("made"));
        assertEquals("[1,2]", MGL_JsonUtils.obj2JSONString(List.of(1, 2)));
    }

    @Test
    void resultForms() {
        // A boolean becomes r_status, a string r_info and an integer p_status; the expected string
        // puts p_status before r_status.
        assertEquals("{\"r_status\":true,\"r_info\":\"ok\"}", MGL_JsonUtils.result(true, "ok"));
        assertEquals("{\"p_status\":404,\"r_status\":false}", MGL_JsonUtils.result(false, 404));
        JSONObject withContent = JSON.parseObject(MGL_JsonUtils.result(true, "ok", new Item("a", 1)));
        assertEquals("a", withContent.getJSONObject("r_content").getString("name"));

        // A JSONObject passed as content is merged into the top level instead of being placed
        // under r_content.
        JSONObject merged = JSON.parseObject(MGL_JsonUtils.result(true, "ok", JSONObject.of("extra", 5)));
        assertEquals(5, merged.getIntValue("extra"));

        MGL_JSONConfig exclude = new MGL_JSONConfig();
        exclude.setExcludes(List.of("qty"));
        JSONObject filtered = JSON.parseObject(MGL_JsonUtils.result(true, "ok", new Item("a", 1), exclude));
        // The config's excludes apply to the content, removing qty.
        assertEquals("{\"name\":\"a\"}", filtered.getJSONObject("r_content").toJSONString());

        MGL_JSONConfig noKeys = new MGL_JSONConfig();
        noKeys.setGenKey(false);
        JSONObject unkeyed = JSON.parseObject(MGL_JsonUtils.result(true, "ok", new Item("a", 1), noKeys));
        assertEquals("a", unkeyed.getJSONObject("r_content").getString("name"));
    }

    @Test
    void beansAndColumnNames() throws Exception {
        // toBean maps the JSONObject's keys onto the Item properties; toCaseObject is called with
        // a null third argument.
        Item item = MGL_JsonUtils.toBean(JSONObject.of("name", "a", "qty", 3), Item.class);
        assertEquals("a", item.getName());
        assertEquals(3, item.getQty());
        assertEquals("b", MGL_JsonUtils.toCaseObject("{\"name\":\"b\"}", Item.class, null).getName());

        MGL_JSONConfig columns = new MGL_JSONConfig();
        // With column mapping on, name is written as item_name, and qty, which has no column name,
        // is left out.
        columns.setForColAnnotation(true);
        assertEquals(Map.of("item_name", "pen"), MGL_JsonUtils.toJson(new Row(), columns));
        assertEquals(Map.of("item_name", "pen"), MGL_JsonUtils.toMapWithAnnotation(new Row()));
    }
}
