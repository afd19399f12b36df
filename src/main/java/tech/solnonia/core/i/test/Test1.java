/*
 * Plain bean with two String properties, id and name, each with a getter and a setter.
 */
package tech.solnonia.core.i.test;

/**
 * MGL_BeanMapUtils.main 使用的示例 bean
 */
public class Test1 {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
