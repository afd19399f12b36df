/*
 * String constants naming cached frame data: categories, dictionaries, menus, servers, areas,
 * parameters, roles, settings and ID types. Most values repeat their own field name. When passed
 * to MGL_JedisUtils as String keys, they are stored under their MD5 digest rather than this text.
 */
package tech.solnonia.core.tools.redis;

public class FrameCacheKey {

    public final static String prefix = "SR_I";
    //产品类目
    public final static String FRAME_PRODUCT_CATEGORY_LIST_KEY = "FRAME_PRODUCT_CATEGORY_LIST_KEY";
    //数据字典，性别
    public final static String FRAME_F_D_SEX_LIST_KEY = "FRAME_F_D_SEX_LIST_KEY";
    //数据字典，布尔值
    public final static String FRAME_F_D_BOOLEAN_LIST_KEY = "FRAME_F_D_BOOLEAN_LIST_KEY";
    //菜单
    public final static String FRAME_F_MENU_LIST_KEY = "FRAME_F_MENU_LIST_KEY";
    //数据字典
    public final static String FRAME_F_DICTIONARY_LIST_KEY = "FRAME_F_DICTIONARY_LIST_KEY_";
    public final static String FRAME_F_DICTIONARY_MAP_LIST_KEY = "FRAME_F_DICTIONARY_MAP_LIST_KEY_";

    /**
     * This key and the area key end in an underscore, as the two dictionary keys above do. The
     * remaining keys do not.
     */
    public final static String FRAME_F_SERVER_LIST_KEY = "FRAME_F_SERVER_LIST_KEY_";
    public final static String FRAME_F_AREA_LIST_KEY = "FRAME_F_AREA_LIST_KEY_";
    public final static String FRAME_F_PARAMETER_LIST_KEY = "FRAME_F_PARAMETER_LIST_KEY";
    //角色
    public final static String FRAME_F_ROLE_LIST_KEY = "FRAME_F_ROLE_LIST_KEY";
    public final static String FRAME_F_ROLE_PRIVILEGE_LIST_KEY = "FRAME_F_ROLE_PRIVILEGE_LIST_KEY";

    public final static String FRAME_F_ROLE_MENU_LIST_KEY = "FRAME_F_ROLE_MENU_LIST_KEY";

    //系统配置
    public final static String FRAME_F_S_SETTING_LIST_KEY = "FRAME_F_S_SETTING_LIST_KEY";
    public final static String FRAME_F_USER_ROLE_LIST_KEY = "FRAME_F_USER_ROLE_LIST_KEY";

    public final static String FRAME_F_D_ID_TYPE_LIST_KEY = "FRAME_F_D_ID_TYPE_LIST_KEY";

}
