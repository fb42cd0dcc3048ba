/*
 * Declares an empty model class with no fields or methods.
 */
package cn.norterex.frame.module.classify.model;

public class ClassifyChildBean {
}
