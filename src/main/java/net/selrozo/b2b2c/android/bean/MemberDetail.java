/*
 * Mirrors the nested member detail answer. MemberDetail holds datas, DatasBean holds memberInfo
 * and memberRealNameAuth, and those two leaf types hold the mobile, pay password and certification
 * state. Reaching a leaf means calling getDatas() and then the inner getter, and any level may be
 * null if its part is absent. All levels are read-only.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * The member detail answer (the whole envelope).
 */
public class MemberDetail {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * The "datas" part.
     */
    public static class DatasBean {
        private MemberInfoBean memberInfo;
        private MemberRealNameAuth memberRealNameAuth;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public MemberRealNameAuth getMemberRealNameAuth() {
            return memberRealNameAuth;
        }

        /**
         * The member's mobile and pay password state.
         */
        public static class MemberInfoBean {
            /**
             * mobileIsBind and payPwdIsExist are int flags, not booleans, and the class does not
             * map their values.
             */
            private int mobileIsBind;
            private String mobile;
            /**
             * mobile and mobileEncrypt are separate fields, and nothing here derives one from the
             * other.
             */
            private String mobileEncrypt;
            private int payPwdIsExist;

            public int getMobileIsBind() {
                return mobileIsBind;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMobileEncrypt() {
                return mobileEncrypt;
            }

            public int getPayPwdIsExist() {
                return payPwdIsExist;
            }
        }

        /**
         * The member's real-name certification.
         */
        public static class MemberRealNameAuth {
            private int authState;
            private String authRealNameEncrypt;
            private String idCartNumberEncrypt;

            public int getAuthState() {
                return authState;
            }

            public String getAuthRealNameEncrypt() {
                return authRealNameEncrypt;
            }

            public String getIdCartNumberEncrypt() {
                return idCartNumberEncrypt;
            }
        }
    }
}
