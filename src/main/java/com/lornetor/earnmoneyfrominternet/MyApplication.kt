/*
 * Subclasses Application with an empty body, adding no behaviour.
 */
package com.lornetor.earnmoneyfrominternet

import android.app.Application

class MyApplication : Application()
