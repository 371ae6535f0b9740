package com.lanranex.lansu.bean;

import com.lanranex.lansu.model.other.TopBean;

//左右联动菜单实体类
public class ProductMenuBean implements TopBean{
}
