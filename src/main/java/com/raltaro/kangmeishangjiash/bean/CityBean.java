/*
 * Models the region tree with one nested static class per level, each holding a list of its
 * children. The outer class has no fields. DataBean is the root, ChildrenBeanX is a province, and
 * ChildrenBean is a city. The fields are private and have no setters, so they are filled
 * reflectively.
 */
package com.raltaro.kangmeishangjiash.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 地区树：根 → 省 → 市
 */
public class CityBean {

    public static class DataBean {
        private String id;
        private String name;
        private List<ChildrenBeanX> children;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * Implements IPickerViewData so that province entries can go straight into a picker.
         */
        public static class ChildrenBeanX implements IPickerViewData {
            private String id;
            private String name;
            private List<ChildrenBean> children;

            public String getId() {
                return id;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            public static class ChildrenBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
