/*
 * Jackson mix-in that makes fields of any visibility detectable while turning off getter and
 * is-getter detection.
 */
package tech.solnonia.core.i;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class FieldVisibilityMixin {
}
