/*
 * Directory helpers that validate folder names, create nested folders one level at a time and lift
 * one level of subfolder contents up. They also total byte sizes, either recursively or with an
 * explicit stack, and delete filtered children. ensureDirRecursive checks every name with
 * containsIllegalChar before handing each level to ensureDirValid.
 */
package com.bytedance.auto.lite.base.util

import java.io.File
import java.io.FileFilter
import java.util.ArrayDeque

private val illegalCharsOfFileName = arrayOf("\\", "/", ":", "*", "?", "\"", "<", ">", "|")

/**
 * 判断是否包含非法字符
 */
fun containsIllegalChar(target: String): Boolean =
    illegalCharsOfFileName.any { char -> target.contains(char) }

/**
 * 确保对应路径存在（递归到最后一个文件夹）
 * @param parent 父路径
 * @param folders 子文件夹
 * @return 返回有效的父路径，可直接拼接其它路径，无需再次创建文件夹
 */
fun ensureDirRecursive(parent: String, vararg folders: String): String {
    // All names are checked before any folder is made, so one bad name leaves the disk unchanged.
    folders.forEach {
        if (containsIllegalChar(it)) throw IllegalArgumentException("File name contains illegal char, such as \\/:*?\"<>|")
    }
    var temp = parent
    // Each step's absolute path becomes the next parent, so ("/data", "a", "b") yields
    // "/data/a/b".
    folders.forEach { folder ->
        temp = ensureDirValid(temp, folder)
    }
    return temp
}

fun ensureDirValid(parent: String, child: String): String = File(parent, child).run {
    // 检测文件夹是否存在
    if (exists()) {
        // A plain file that holds the name is deleted so that a directory can take its place.
        if (!isDirectory) {
            delete()
            mkdir()
        }
    } else {
        mkdir()
    }
    absolutePath
}

/**
 * 将文件结构扁平化
 */
fun File.flatten() {
    if (!isDirectory) return

    // TODO 目前只是一级结构，还没写递归
    listFiles { file -> file?.isDirectory ?: false }?.forEach { subDir ->
        subDir.listFiles()?.forEach { child ->
            val target = File(this, child.name)
            // A child whose name already exists at the top level stays in its subfolder. Deleting
            // a directory fails while it is non-empty, so that subfolder then remains.
            if (!target.exists()) child.renameTo(target)
        }
        subDir.delete()
    }
}

/**
 * 获取文件大小（bytes）
 */
fun File.getSize(): Long {
    if (!canRead()) return 0

    if (!isDirectory) return length()

    var size = 0L
    listFiles()?.forEach {
        size += if (it.canRead()) {
            it.getSize()
        } else {
            0
        }
    }
    return size
}

/**
 * 获取文件大小（非递归方式）
 */
fun File.getSizeFlat(): Long {
    // folders
    val stack = ArrayDeque<File>(listOf(this))
    var size = 0L
    while (stack.isNotEmpty()) {
        // Subdirectories are pushed to be visited later, while plain files' lengths are summed. An
        // unreadable folder adds nothing.
        stack.pop().takeIf { it.canRead() }?.listFiles()?.groupBy { file -> file.isDirectory }
            ?.let { groups ->
                groups[true]?.let { stack.addAll(it) }
                groups[false]?.let { size += it.sumOf(File::length) }
            }
    }
    return size
}

/**
 * 裁剪目录下的特定文件
 */
fun File.removeFilesByFilter(filter: FileFilter) {
    if (!isDirectory) return
    listFiles(filter)?.forEach {
        it.delete()
    }
}
