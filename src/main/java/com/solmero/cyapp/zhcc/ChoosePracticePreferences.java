/*
 * Persists a list of strings in the private "PracticeDataList" preferences file and reads it back.
 * The count is stored under "EnvironNums" and each element under "item_" plus its index, and the
 * reader relies on that count, so both methods must keep the same key scheme.
 */
package com.solmero.cyapp.zhcc;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ChoosePracticePreferences {
    public static void setListPractice(Context context,List<String> listPractcie){
        SharedPreferences sharedPreferencesDataList = context.getSharedPreferences("PracticeDataList",Context.MODE_PRIVATE);
        SharedPreferences.Editor editorDataList = sharedPreferencesDataList.edit();
        // Example: ["a","b"] is written as EnvironNums=2, item_0="a", item_1="b"; keys left over
        // from a longer earlier list stay in the file but are never read.
        editorDataList.putInt("EnvironNums",listPractcie.size());
        for(int i = 0; i< listPractcie.size(); i++) {
            editorDataList.putString("item_" + i, listPractcie.get(i));
        }
        editorDataList.commit();
    }
    public static List<String> getListPractice(Context context){
        List<String> PracticeDataList = new ArrayList<String>();
        SharedPreferences sharedPreferencesDataList = context.getSharedPreferences("PracticeDataList",Context.MODE_PRIVATE);
        // With no saved count, the default of 0 yields an empty list.
        int environNums = sharedPreferencesDataList.getInt("EnvironNums",0);
        for(int i=0; i< environNums; i++) {
            String environItem = sharedPreferencesDataList.getString("item_"+i, null);
            PracticeDataList.add(environItem);
        }
        return PracticeDataList;
    }

}
