package com.lanranex.lansu.bean;

import com.lanranex.lansu.model.other.TopBean;

public class BannerSubBean implements TopBean {
}
