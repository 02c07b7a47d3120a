/*
 * Holds one doctor entry as strings plus a list of Department.DataBean selections, read and
 * written through paired getters and setters. category and serviceTime have setters but no
 * getters, so once set they can be read only through serialization or reflection.
 */
package com.valnotix.pet.mine.hospital;

import com.valnotix.pet.mine.apibean.Department;

import java.io.Serializable;
import java.util.List;

public class HospitalDoctorBean implements Serializable {

    private String age;
    private String category;
    private String doctorId;
    private String headImg;
    private String minute;
    private String name;
    /**
     * Reuses Department.DataBean, whose fields are all settable, so selected entries can be edited
     * in place. setSelectBean stores the given list reference, not a copy.
     */
    private List<Department.DataBean> selectBean;
    private String serviceTime;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Department.DataBean> getSelectBean() {
        return selectBean;
    }

    public void setSelectBean(List<Department.DataBean> selectBean) {
        this.selectBean = selectBean;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
