/*
 * Tests MGL_BeanUtils, which copies properties between beans, turns beans into maps, strings and
 * lists, and back again. It relies on getter/setter pairs and on the @Column name on User's email
 * getter. The cases check field include and exclude lists, handling of blank and null sources,
 * null-valued entries in maps, and reading values through getter references or by property name.
 * The stringValues case sets the default time zone to UTC for its date output and restores it
 * afterwards.
 */
package tech.solnonia.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import jakarta.persistence.Column;

class MGL_BeanUtilsTest {

    /**
     * Sample bean; its email getter is annotated with column name "user_email", so field lists may
     * name that property as "email" or as "user_email".
     */
    public static class User {
        private String name;
        private Integer age;
        private String email;
        private Date birthday;

        public User() {
        }

        User(String name, Integer age, String email) {
            this.name = name;
            this.age = age;
            this.email = email;
        }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Integer getAge() { return age; }
        public void setAge(Integer age) { this.age = age; }
        @Column(name = "user_email")
        public String getEmail() { return email; }
        public void setEmail(String email) { this.email = email; }
        public Date getBirthday() { return birthday; }
        public void setBirthday(Date birthday) { this.birthday = birthday; }
    }

    /**
     * Adds a property that has a setter and no getter; copyAttribute and toMap are expected to
     * ignore it rather than fail.
     */
    public static class WriteOnly extends User {
        public void setPassword(String password) { }
    }

    @Test
    void copyBetweenBeans() throws Exception {
        // copyAttribute fills the given target from the source and returns that same typed target.
        User copy = MGL_BeanUtils.copyAttribute(new User(), new User("ann", 30, "a@x"));
        assertEquals("ann", copy.getName());
        assertEquals(30, copy.getAge());
        assertEquals("a@x", copy.getEmail());

        // Given a class instead of an instance, a new filled User is returned; convert and getBean
        // give the same result for this input.
        User fromClass = MGL_BeanUtils.copyAttribute(User.class, new User("bob", 5, null));
        assertEquals("bob", fromClass.getName());
        assertEquals("bob", MGL_BeanUtils.convert(new User("bob", 5, null), User.class).getName());
        assertEquals(5, MGL_BeanUtils.getBean(new User("bob", 5, null), User.class).getAge());

        WriteOnly writeOnly = new WriteOnly();
        writeOnly.setName("cy");
        User fromWriteOnly = MGL_BeanUtils.copyAttribute(new User(), writeOnly);
        assertEquals("cy", fromWriteOnly.getName());
        assertEquals("cy", MGL_BeanUtils.toMap(writeOnly, false).get("name"));
    }

    @Test
    void copyFieldsExcludesColumnsAndBlankSources() throws Exception {
        User src = new User("ann", 30, "a@x");
        // The list mixes a property name and a column name, and both are matched; age is not
        // listed, so it stays null.
        User only = MGL_BeanUtils.copyAttribute(new User(), src, List.of("name", "user_email"));
        assertEquals("ann", only.getName());
        assertEquals("a@x", only.getEmail());
        assertNull(only.getAge());

        // Exclusion also takes either form: age by property name and email by column name are both
        // left unset.
        User excluded = MGL_BeanUtils.copyAttributeWithExclude(new User(), src, List.of("age", "user_email"));
        assertEquals("ann", excluded.getName());
        assertNull(excluded.getAge());
        assertNull(excluded.getEmail());

        User blankSource = new User(" ", null, "b@x");
        // With the last flag false, blank or null source values leave the target's values alone:
        // name " " and age null keep "old" and 1, while email "b@x" is copied; with true, both
        // blank and null are written.
        User kept = MGL_BeanUtils.copyAttribute(new User("old", 1, "old@x"), blankSource, null, false);
        assertEquals("old", kept.getName());
        assertEquals(1, kept.getAge());
        assertEquals("b@x", kept.getEmail());
        User written = MGL_BeanUtils.copyAttribute(new User("old", 1, "old@x"), blankSource, null, true);
        assertEquals(" ", written.getName());
        assertNull(written.getAge());
    }

    @Test
    void nullSourceThrows() {
        // A null source is rejected with an Exception whose exact message text is checked.
        Exception e = assertThrows(Exception.class, () -> MGL_BeanUtils.copyAttribute(new User(), null));
        assertEquals("源对象和目标对象不能为null", e.getMessage());
    }

    @Test
    void mapsAndValues() throws Exception {
        User user = new User("ann", null, "a@x");
        // bean2Map keeps null-valued properties, while toMap with false drops them; toMap uses
        // property names such as "email", not column names.
        Map<String, Object> all = MGL_BeanUtils.bean2Map(user);
        assertTrue(all.containsKey("age"));
        assertEquals(Map.of("name", "ann", "email", "a@x"), MGL_BeanUtils.toMap(user, false));
        Map<String, Object> kept = MGL_BeanUtils.toMap(user, true);
        assertTrue(kept.containsKey("age"));
        assertNull(kept.get("age"));
        assertEquals("ann", kept.get("name"));

        Map<String, Object> values = new HashMap<>();
        values.put("name", "bob");
        values.put("age", 7);
        User fromMap = MGL_BeanUtils.map2Bean(values, User.class);
        assertEquals("bob", fromMap.getName());
        assertEquals(7, fromMap.getAge());

        // mapToBean turns the blank string " " into a null email.
        User fromStrings = MGL_BeanUtils.mapToBean(Map.of("name", "cy", "email", " "), User.class);
        assertEquals("cy", fromStrings.getName());
        assertNull(fromStrings.getEmail());

        // setValues fills an existing bean from the map and returns it, here age 7.
        assertEquals(7, MGL_BeanUtils.setValues(new User(), values).getAge());
    }

    @Test
    void valuesByLambdaAndName() {
        User user = new User("ann", 30, null);
        String name = MGL_BeanUtils.getValue(user, User::getName);
        assertEquals("ann", name);
        assertEquals("none", MGL_BeanUtils.getValueWithDefault(user, User::getEmail, "none"));
        assertEquals(30, MGL_BeanUtils.getValue(user, "age"));
        // An unknown property name yields the default value, while an empty name throws
        // IllegalArgumentException.
        assertEquals("dflt", MGL_BeanUtils.getValueWithDefault(user, "missing", "dflt"));
        assertThrows(IllegalArgumentException.class, () -> MGL_BeanUtils.getValue(user, ""));
    }

    @Test
    void stringValuesAndList() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Date(0) prints as 1970-01-01 only in UTC, so the default zone is switched for this check
        // and restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            User user = new User("ann", 3, null);
            user.setBirthday(new Date(0));
            // Pairs are joined with "&" in name order, the null email is left out, and the date
            // uses the given pattern.
            assertEquals("age=3&birthday=1970-01-01&name=ann", MGL_BeanUtils.bean2StringValues(user, "yyyy-MM-dd"));
        } finally {
            TimeZone.setDefault(zone);
        }
        // Only "ann" is expected for this argument array, so neither the age nor the email value
        // appears in the list.
        assertEquals(List.of("ann"), MGL_BeanUtils.bean2List(new User("ann", 3, "a@x"), new String[]{"email"}));
    }
}
