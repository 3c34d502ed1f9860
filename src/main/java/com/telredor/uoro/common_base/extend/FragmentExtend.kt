package com.telredor.uoro.common_base.extend

import androidx.fragment.app.Fragment
import com.telredor.uoro.common_base.base.WebViewActivity

/** 打开 H5 页面: path 为相对 web 主机的路径, url 为完整地址 */
fun Fragment.openURL(path: String? = null, url: String? = null) = WebViewActivity.open(requireContext(), path, url)
