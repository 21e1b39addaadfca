package com.garnevel.cn.bean;

public class SpecInfo {
}
