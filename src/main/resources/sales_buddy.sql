-- Sales Buddy schema (MariaDB): the tables and columns the screens read and write.

CREATE TABLE accounts (
    account_id INT PRIMARY KEY,
    shop_name VARCHAR(100) NOT NULL,
    address VARCHAR(255) NOT NULL DEFAULT '',
    item_limit INT NOT NULL,
    stock_update INT NOT NULL DEFAULT 0
);

CREATE TABLE users (
    user_id INT AUTO_INCREMENT PRIMARY KEY,
    account_id INT NOT NULL,
    user_name VARCHAR(50) NOT NULL,
    password CHAR(32) NOT NULL,
    modifi_goods_and_services VARCHAR(5) NOT NULL DEFAULT 'false',
    stock_management VARCHAR(5) NOT NULL DEFAULT 'false',
    UNIQUE (account_id, user_name)
);

CREATE TABLE stock_items (
    account_id INT NOT NULL,
    item_code VARCHAR(50) NOT NULL,
    description VARCHAR(255) NOT NULL,
    unit VARCHAR(10) NOT NULL,
    unit_price DOUBLE NOT NULL DEFAULT 0,
    min_unit_price DOUBLE NOT NULL DEFAULT 0,
    qty DOUBLE NOT NULL DEFAULT 0,
    value DOUBLE NOT NULL DEFAULT 0,
    type VARCHAR(10) NOT NULL,
    last_purchased_price DOUBLE NOT NULL DEFAULT 0,
    barcode VARCHAR(50) NOT NULL DEFAULT '',
    deleteable VARCHAR(5) NOT NULL DEFAULT 'true',
    PRIMARY KEY (account_id, item_code)
);

CREATE TABLE customers (
    account_id INT NOT NULL,
    name VARCHAR(100) NOT NULL,
    PRIMARY KEY (account_id, name)
);

CREATE TABLE invoice (
    account_id INT NOT NULL,
    invoice_no INT NOT NULL,
    datetime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    customer VARCHAR(100) NOT NULL DEFAULT 'Cash',
    value DOUBLE NOT NULL DEFAULT 0,
    paid DOUBLE NOT NULL DEFAULT 0,
    PRIMARY KEY (account_id, invoice_no)
);

CREATE TABLE invoice_history (
    id INT AUTO_INCREMENT PRIMARY KEY,
    account_id INT NOT NULL,
    invoice INT NOT NULL,
    item_code VARCHAR(50) NOT NULL,
    description VARCHAR(255) NOT NULL,
    unit VARCHAR(10) NOT NULL,
    qty DOUBLE NOT NULL,
    cost DOUBLE NOT NULL DEFAULT 0,
    value DOUBLE NOT NULL,
    type VARCHAR(10) NOT NULL,
    datetime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE customer_payments (
    id INT AUTO_INCREMENT PRIMARY KEY,
    account_id INT NOT NULL,
    invoice INT NOT NULL,
    description VARCHAR(255) NOT NULL,
    value DOUBLE NOT NULL,
    datetime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    pay_type VARCHAR(10) NOT NULL,
    bank VARCHAR(100),
    cheque INT,
    cheque_date DATE,
    card_type VARCHAR(20)
);

CREATE TABLE suppliers (
    account_id INT NOT NULL,
    name VARCHAR(100) NOT NULL,
    contact_number VARCHAR(30) NOT NULL,
    email VARCHAR(100) NOT NULL DEFAULT '',
    address VARCHAR(255) NOT NULL,
    PRIMARY KEY (account_id, name)
);

CREATE TABLE grn (
    account_id INT NOT NULL,
    form_no INT NOT NULL,
    datetime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    type VARCHAR(10) NOT NULL,
    supplier VARCHAR(100) NOT NULL,
    invoice VARCHAR(50) NOT NULL DEFAULT '',
    value DOUBLE NOT NULL,
    paid DOUBLE NOT NULL,
    PRIMARY KEY (account_id, form_no)
);

CREATE TABLE grn_history (
    account_id INT NOT NULL,
    form_no INT NOT NULL,
    item_code VARCHAR(50) NOT NULL,
    description VARCHAR(255) NOT NULL,
    qty DOUBLE NOT NULL,
    unit VARCHAR(10) NOT NULL,
    cost DOUBLE NOT NULL,
    datetime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE supplier_payments (
    id INT AUTO_INCREMENT PRIMARY KEY,
    account_id INT NOT NULL,
    form_no INT NOT NULL,
    description VARCHAR(255) NOT NULL,
    value DOUBLE NOT NULL,
    datetime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    pay_type VARCHAR(10) NOT NULL,
    bank VARCHAR(100),
    cheque VARCHAR(30),
    cheque_date DATE,
    card_type VARCHAR(20),
    status VARCHAR(10) NOT NULL DEFAULT 'Pending'
);

CREATE TABLE wastage (
    account_id INT NOT NULL,
    id INT NOT NULL,
    datetime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    total_cost DOUBLE NOT NULL,
    PRIMARY KEY (account_id, id)
);

CREATE TABLE wastage_history (
    account_id INT NOT NULL,
    wastage_id INT NOT NULL,
    item_code VARCHAR(50) NOT NULL,
    item_description VARCHAR(255) NOT NULL,
    qty DOUBLE NOT NULL,
    unit VARCHAR(10) NOT NULL,
    item_cost DOUBLE NOT NULL
);

-- A new install: one account on a plan of 500 items and services, and its owner
-- with every permission (password "admin", kept as Locals.passwordGen of it: change it).
INSERT INTO accounts (account_id, shop_name, item_limit) VALUES (1, 'My Shop', 500);
INSERT INTO users (account_id, user_name, password, modifi_goods_and_services, stock_management)
VALUES (1, 'owner', '21232f297a57a5a743894a0e4a801fc3', 'true', 'true');
