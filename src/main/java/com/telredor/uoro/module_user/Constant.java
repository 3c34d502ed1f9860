/*
 * Holds one shared, mutable list of caregiver records for the whole process.
 */
package com.telredor.uoro.module_user;

import com.telredor.uoro.module_user.entity.UserCaregiverVO;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    public static List<UserCaregiverVO> userCaregiverVOList = new ArrayList<>();
}
