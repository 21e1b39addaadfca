package com.garnevel.cn.bean;

public class Product {
}
