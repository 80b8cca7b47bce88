/*
 * Adds extensions that wrap any non-null value as a success or error OperationResult, leaving the
 * other type parameter for the caller to name.
 */
@file:JvmName("OperationResultKt")

package com.quadafen.util

import android.os.Parcel

fun <DataT : Any, ErrorT : Any> DataT.toOperationSuccess(): OperationResult<DataT, ErrorT> = OperationResult.Success(this)
fun <DataT : Any, ErrorT : Any> ErrorT.toOperationError(): OperationResult<DataT, ErrorT> = OperationResult.Error(this)

private inline fun <reified T> Parcel.read(): T = readValue(T::class.javaClass.classLoader) as T
