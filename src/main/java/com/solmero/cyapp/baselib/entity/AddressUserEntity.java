/*
 * Response type whose result holds two lists, department records and user-to-department records,
 * while code, msg and isOk come from BaseEntity<T>.
 */
package com.solmero.cyapp.baselib.entity;

import com.solmero.cyapp.baselib.basemvp.model.BaseEntity;

import java.util.List;

public class AddressUserEntity extends
        BaseEntity<AddressUserEntity.DataBean> {

    /**
     * Payload bound to BaseEntity's result; neither list has an initializer, so each stays null
     * unless assigned.
     */
    public static class DataBean {
        public List<DepartBean> departments;
        public List<UserDepartBean> userDepartments;

        /**
         * One department record; its ids are long, while parentId and serialNo are kept as
         * strings.
         */
        public static class DepartBean {
            public String description;
            public long ethingsId;
            public int userCount;
            public String leader;
            public String extension;
            public String status;
            public String externalType;
            public String name;
            public long leaderId;
            public long companyId;
            public long id;
            public String portrait;
            public String parentId;
            public String serialNo;
        }

        /**
         * One user's membership in a department, with user, department and company ids as long
         * values plus contact and role text.
         */
        public static class UserDepartBean {
            public String status;
            public String enrollCompanyDate;
            public String professionalTitle;
            public String realName;
            public String extension;
            public String departName;
            public String telephone;
            public String title;
            public long id;
            public long departmentId;
            public long companyId;
            public String type;
            public String position;
            public String serialNo;
            public String enrollDepartmentDate;
            public String role;
            public String externalType;
            public long userId;
            public String portrait;
            public String email;
        }
    }
}
