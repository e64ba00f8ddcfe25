package com.bravitia.merchant.repository;

import androidx.lifecycle.Lifecycle;

import com.bravitia.merchant.base.mvvm.BaseRepository;
import com.bravitia.merchant.service.IVideoApiService;

// 定义一个ShootVideoRepository类，继承自BaseRepository<IVideoApiService>
public class ShootVideoRepository extends BaseRepository<IVideoApiService> {

    // 定义一个ShootVideoRepository类的构造函数，传入一个Lifecycle参数
    public ShootVideoRepository(Lifecycle lifecycle) {
        // 调用父类的构造函数
        super(lifecycle);
    }
}
