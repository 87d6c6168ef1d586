/*
 * Deletes shared files through the repository, either one file with a Boolean result or a whole
 * list.
 */
package com.jalrivio.shared.domain.system

import com.jalrivio.shared.domain.trades.SharedFile

class DeleteSharedFileUseCase(private val repository: SystemRepositoryContract) {
  /**
   * Files are deleted one after another in list order, and each file's Boolean result is
   * discarded.
   */
  suspend fun deleteFiles(files: List<SharedFile>){
    files.forEach { repository.deleteSharedFile(it) }
  }
  suspend operator fun invoke(file: SharedFile): Boolean {
    return repository.deleteSharedFile(file)
  }
}
