package com.bytedance.bdtracker;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * 注解提取的抽象接口
 */
public interface AnnotationHolder {

    /**
     * 获得 Annotation 注解对象的列表
     * Get annotations
     *
     * @return annotations
     */
    List<Annotation> getAnnotations();
}
