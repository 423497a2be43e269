package com.mimezo.core.manager.permissions
