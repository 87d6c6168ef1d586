package com.jalrivio.shared.domain.system

class CopyToClipboardUseCase(private val repository: SystemRepositoryContract) {
  /**
   * Puts [text] on the clipboard under [label]; not suspending.
   */
  operator fun invoke(label: String, text: String) = repository.copyToClipboard(label, text)
}
